/*
 * Adapts a list of photo paths to a grid of photo cells followed, while adding is allowed, by one
 * footer cell. Taps are not handled here but published: the footer emits on the add-photo stream
 * and each delete button emits its photo's path on the delete stream.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.base.ImageLoader
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PhotoGalleryAdapter(
        private val items: MutableList<String>,
        private val context: Context,
        private val imageLoader: ImageLoader
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * These are PublishSubjects, so only observers subscribed at the time of a tap receive it.
     */
    private val addPhotoSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val deleteSubject: PublishSubject<String> = PublishSubject.create<String>()

    // region Override Methods

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Type 0 is a photo cell; any other type is the add-photo footer.
        when (holder.getItemViewType()) {
            0 -> {
                val photoViewHolder = holder as PhotoViewHolder

                // The path is kept on the holder so a delete tap reads the path bound at that
                // moment.
                photoViewHolder.path = items[position]
                imageLoader.load(photoViewHolder.galleryImage, photoViewHolder.path)
                photoViewHolder.deleteButton.setOnClickListener(PhotoItemClickListener(photoViewHolder, this, position))
            }

            else -> {
                holder.itemView.setOnClickListener {
                    addPhotoSubject.onNext(Unit)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.photo_gallery_item, parent, false)
                PhotoViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.photo_gallery_footer, parent, false)
                GalleryFooterViewHolder(view)
            }
        }
    }

    private var canAddPhotos: Boolean = true
    fun setCanAddPhotos(canAdd: Boolean) {
        canAddPhotos = canAdd
    }

    override fun getItemCount() = items.size + if (canAddPhotos) 1 else 0

    /**
     * For example, with three paths and adding allowed, the count is 4 and only position 3 is type
     * 1, the footer; with adding disallowed, the count is 3 and every position is type 0.
     */
    override fun getItemViewType(position: Int) = if (position != items.size || !canAddPhotos) 0 else 1

    // endregion

    fun getDeleteEvents(): Observable<String> = deleteSubject

    fun getAddPhotoEvents(): Observable<Unit> = addPhotoSubject

    private class PhotoItemClickListener(
            private val holder: PhotoViewHolder,
            private val adapter: PhotoGalleryAdapter,
            position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.deleteSubject.onNext(holder.path)
        }
    }
}
