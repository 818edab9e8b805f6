/*
 * Adds only constructors, passing an optional id and manifest URL on to LectureContentBase.
 */
package de.selvivo.android.dao.model.lecture;

public class LectureContent extends LectureContentBase
{

    public LectureContent()
    {
    }

    public LectureContent(Long id)
    {
        super(id);
    }

    public LectureContent(Long id, String lectureManifestUrl)
    {
        super(id, lectureManifestUrl);
    }
}
