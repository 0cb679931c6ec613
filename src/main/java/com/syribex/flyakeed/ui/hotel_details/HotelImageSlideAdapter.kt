/*
 * Supplies hotel photo pages to a ViewPager, one page per URL in imageList, each loaded with Coil
 * and showing img_empty_hotels while loading or on error. instantiateItem inflates a page, shows
 * either the zoomable TouchImageView or the plain ImageView depending on isZoomable, adds the page
 * to the container and returns the page view as its key. destroyItem later removes that same view.
 */
package com.syribex.flyakeed.ui.hotel_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.syribex.flyakeed.R
import com.ortiz.touchview.TouchImageView

class HotelImageSlideAdapter(
    private val context: Context,
    private var imageList: List<String>,
    private val listener: OnImageClickListener,

    private val isZoomable: Boolean=false
) : PagerAdapter() {

    interface OnImageClickListener {
        fun onImageClick(position: Int)
    }



    override fun getCount() = imageList.size

    /**
     * The page view is its own key object, so an identity check matches a page to what
     * instantiateItem returned.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view = inflater.inflate(R.layout.hotel_image_slider_item, null)

        val imageView = view.findViewById<ImageView>(R.id.image)
        val touchImageView = view.findViewById<TouchImageView>(R.id.imageZoomable)



        imageView.setOnClickListener{
            listener.onImageClick(position)
        }

        val url = imageList[position]
        // In zoom mode the plain image is hidden and the URL loads into the touch view; otherwise
        // only the touch view is hidden.
        if(isZoomable){
            touchImageView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            touchImageView.load(url) {
                placeholder(R.drawable.img_empty_hotels)
                error(R.drawable.img_empty_hotels)
            }
        }else{
            touchImageView.visibility = View.GONE
            imageView.load(url) {
                placeholder(R.drawable.img_empty_hotels)
                error(R.drawable.img_empty_hotels)
            }
        }

        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
