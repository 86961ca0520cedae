/*
 * Supplies ViewPager pages, one ImageView per drawable resource id in imageIds, stretched to fill
 * the page and loaded with Glide. Each page view is itself the key object returned by
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem casts the
 * object back to a View.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import com.bumptech.glide.Glide;

public class ImagePagerAdapter extends PagerAdapter {

    public List<Integer> imageIds;

    /**
     * @param imageIds 本地图片
     */
    public ImagePagerAdapter(List<Integer> imageIds, Context context) {
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() { return imageIds.size(); }

    /**
     * @param view   当前view
     * @param object instantiateItem()返回的对象
     * @return boolean
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //创建一个ImageView
        ImageView imageView = new ImageView(container.getContext());
        // FIT_XY scales each axis to the view bounds independently, so the image's aspect ratio is
        // not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(container.getContext()).load(this.imageIds.get(position)).into(imageView);
        // The adapter must add the view to the container itself; the pager does not attach the
        // returned object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem when the pager drops that page.
        container.removeView((View) object);
    }
}
