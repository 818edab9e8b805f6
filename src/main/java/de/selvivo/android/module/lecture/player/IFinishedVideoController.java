package de.selvivo.android.module.lecture.player;

/**
 * The screen playing a lecture, as the end-of-video views (NextLectureView) drive it: the next
 * lecture's title and video (for its thumbnail), moving to a neighbour lecture, and replay.
 */
public interface IFinishedVideoController {
    String getVideoUri();
    String getNextLectureTitle();
    boolean hasLectureWithOffset(int offset);
    void loadVideoWithOffset(int offset);
    void replay();
}
