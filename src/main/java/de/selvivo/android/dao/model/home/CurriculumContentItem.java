/*
 * Holds one curriculum entry that Gson reads from JSON and turns it into the app's Course model or
 * a short display line. getCourse copies the title, normalized title and id into a new Course,
 * then gathers the counts into a CourseDetails attached to it. getFormattedSubline builds text
 * from duration and videosCount. Both methods read the boxed fields directly, so deserialization
 * or the setters must fill them first.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;

public class CurriculumContentItem
{
	/**
	 * Boxed Integers stay null when the JSON leaves out a key, where primitive fields would
	 * default to 0.
	 */
	@Expose
	@SerializedName("articlesCount")
	public Integer articlesCount;
	@Expose
	@SerializedName("duration")
	public Integer duration;
	@Expose
	@SerializedName("freeQuestionsCount")
	public Integer freeQuestionsCount;
	@Expose
	@SerializedName("freeVideosCount")
	public Integer freeVideosCount;
	@Expose
	@SerializedName("id")
	public Integer id;
	@Expose
	@SerializedName("logo")
	public String logo;
	@Expose
	@SerializedName("nt")
	public String nt;
	@Expose
	@SerializedName("questionsCount")
	public Integer questionsCount;
	@Expose
	@SerializedName("title")
	public String title;
	@Expose
	@SerializedName("url")
	public String url;
	@Expose
	@SerializedName("videosCount")
	public Integer videosCount;

	public Integer getArticlesCount()
	{
		return articlesCount;
	}

	/**
	 * Builds a fresh Course on each call. String.valueOf turns a null id into the text "null".
	 * getDuration() is unboxed for the zero check, so duration must be set or a
	 * NullPointerException follows. A zero duration leaves the course's own duration unset, while
	 * the details still receive 0.
	 */
	public Course getCourse()
	{
		final Course course = new Course();
		course.setNormalizedTitle(getNt());
		course.setUId(String.valueOf(getId()));
		course.setTitle(getTitle());
		if (0 != getDuration())
		{
			course.setDuration(getDuration());
		}

		final CourseDetails courseDetails = new CourseDetails();
		courseDetails.setLecturesDuration(getDuration());
		courseDetails.setLecturesCount(videosCount);
		courseDetails.setArticlesCount(articlesCount);
		courseDetails.setQuestionsCount(questionsCount);

		courseDetails.setFreeLecturesCount(freeVideosCount);
		courseDetails.setFreeArticlesCount(articlesCount);
		courseDetails.setFreeQuestionsCount(freeQuestionsCount);

		course.setCourseDetails(courseDetails);

		return course;
	}

	public Integer getDuration()
	{
		return duration;
	}

	/**
	 * Divides duration by 60 twice with integer division. For example, duration 3900 gives minutes
	 * 65 and hours 1, so with 12 videos the text is "1:5h / 12 videos". Minutes are not
	 * zero-padded, and a null duration throws on unboxing.
	 */
	public String getFormattedSubline()
	{
		final int minutes = duration / 60;
		final int hours = minutes / 60;

		return hours + ":" + (minutes % 60) + "h / " + videosCount + " videos";
	}

	public Integer getFreeQuestionsCount()
	{
		return freeQuestionsCount;
	}

	public Integer getFreeVideosCount()
	{
		return freeVideosCount;
	}

	public Integer getId()
	{
		return id;
	}

	public String getLogo()
	{
		return logo;
	}

	public String getNt()
	{
		return nt;
	}

	public Integer getQuestionsCount()
	{
		return questionsCount;
	}

	public String getTitle()
	{
		return title;
	}

	public String getUrl()
	{
		return url;
	}

	public Integer getVideosCount()
	{
		return videosCount;
	}

	public void setArticlesCount(final Integer articlesCount)
	{
		this.articlesCount = articlesCount;
	}

	public void setDuration(final Integer duration)
	{
		this.duration = duration;
	}

	public void setFreeQuestionsCount(final Integer freeQuestionsCount)
	{
		this.freeQuestionsCount = freeQuestionsCount;
	}

	public void setFreeVideosCount(final Integer freeVideosCount)
	{
		this.freeVideosCount = freeVideosCount;
	}

	public void setId(final Integer id)
	{
		this.id = id;
	}

	public void setLogo(final String logo)
	{
		this.logo = logo;
	}

	public void setNt(final String nt)
	{
		this.nt = nt;
	}

	public void setQuestionsCount(final Integer questionsCount)
	{
		this.questionsCount = questionsCount;
	}

	public void setTitle(final String title)
	{
		this.title = title;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}

	public void setVideosCount(final Integer videosCount)
	{
		this.videosCount = videosCount;
	}
}
