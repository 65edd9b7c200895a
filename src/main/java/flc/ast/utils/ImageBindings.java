/*
 * Lets layouts set an imageUrl attribute on a RoundImageView, which Glide then loads into that
 * view.
 */
package flc.ast.utils;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import stark.common.basic.view.RoundImageView;

public class ImageBindings {
    @BindingAdapter("imageUrl")
    public static void loadImage(RoundImageView imageView, String imageUrl) {
        Glide.with(imageView).load(imageUrl).into(imageView);
    }
}
