package com.valtaza.callshow;

/**
 * Stand-in of the maker's 3x3 matrix helper: holds the nine values of an android.graphics.Matrix
 * (row by row) and gives their inverse.
 */
public class Matrix3 {
    private final float[] mValues;

    public Matrix3(float[] values) {
        mValues = values.clone();
    }

    public float[] getValues() {
        return mValues.clone();
    }

    /**
     * The inverse by the adjugate over the determinant. A matrix that squashes the picture to
     * nothing (determinant 0) has none.
     */
    public Matrix3 inverseMatrix() {
        float a = mValues[0], b = mValues[1], c = mValues[2];
        float d = mValues[3], e = mValues[4], f = mValues[5];
        float g = mValues[6], h = mValues[7], i = mValues[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) {
            throw new IllegalStateException("matrix has no inverse");
        }
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }
}
