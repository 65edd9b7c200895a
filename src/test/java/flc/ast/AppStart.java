package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import xxx.jingmeibizhi.shimei.R;

/**
 * The app's start in its host, not one of the tests: `mvn -q test -Dtest=AppStart -Dshot=home.png`
 * starts the resource server stand-in, points the app at it, launches the manifest's launcher activity
 * and writes what the screen shows to the PNG file that -Dshot names (target/screen.png without it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        HomeActivity home = startApp();
        RecyclerView tags = home.findViewById(R.id.rvTag);
        // Drawing waits for the first tags, so the picture shows the filled list rather than an
        // empty one.
        waitUntil(() -> tags.getAdapter().getItemCount() > 0);
        View screen = home.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the whole window is captured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
