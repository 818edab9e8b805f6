/*
 * Shows a list of course authors in a RecyclerView, one row per list entry. onCreateViewHolder
 * inflates the author row layout, and the holder looks up its picture, name and university views
 * once. onBindViewHolder then fills those views from the author at the given position and loads
 * the picture with Glide. The list is fixed at construction, so the row count always follows its
 * size.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.selvivo.android.R
import de.selvivo.android.model.CourseAuthor
import de.selvivo.android.ui.image.ImageWrapper

import javax.inject.Inject
import javax.inject.Named

class CourseAuthorsAdapter
    (val context: Context, val courseAuthors: List<CourseAuthor>) : RecyclerView.Adapter<CourseAuthorsAdapter.MyViewHolder>() {

    @Inject
    @Named("glide")
    lateinit var imageWrapper: ImageWrapper

    override fun getItemCount(): Int {
        return courseAuthors.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

      val courseAuthorUrl=  courseAuthors.get(position)

        // Loading into the holder's ImageView lets Glide drop any earlier request still attached
        // to a recycled row before it starts this one.
        Glide.with(context).load(courseAuthorUrl.imageUrl).into(holder.authorImage)
        holder.authorName.text=  courseAuthors.get(position).name
        holder.authorUniversityinfo.text=courseAuthors.get(position).universityInfo

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_course_author, parent, false))
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val authorImage: ImageView
        val authorName: TextView
        val authorUniversityinfo:TextView

        /**
         * The views are looked up once per holder, so binding a recycled row does not search the
         * layout again.
         */
        init {
              authorImage = view.findViewById(R.id.author_image)
            authorName = view.findViewById(R.id.author_name)
            authorUniversityinfo = view.findViewById(R.id.author_universityInfo)

        }
    }

}
