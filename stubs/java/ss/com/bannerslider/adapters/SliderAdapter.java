// Stand-in for ss.com.bannerslider.adapters.SliderAdapter (banner slider library): tells a slider
// how many slides it has and binds each slide's image holder.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
