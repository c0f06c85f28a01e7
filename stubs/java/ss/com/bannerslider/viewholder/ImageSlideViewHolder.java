// Stand-in for ss.com.bannerslider.viewholder.ImageSlideViewHolder (banner slider library): holds
// one slide's ImageView and loads the image it is bound to with Glide.
package ss.com.bannerslider.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        Glide.with(imageView).load(imageUrl).into(imageView);
    }
}
