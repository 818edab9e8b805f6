/*
 * Maps list positions 0 to 2 to the video, quiz and article content-type keys and back; unknown
 * positions give an empty string and unknown keys give position 0, so
 * getPositionBy(getContentType(5)) is 0.
 */
package de.selvivo.android.module.medicalcourse.utils;

public class ContentTypeResolver {

    public static String getContentType(int position) {
        switch (position) {
            case 0:
                return "contentTypeVideo";
            case 1:
                return "contentTypeQuiz";
            case 2:
                return "contentTypeArticle";
            default:
                return "";
        }
    }

    public static int getPositionBy(String contentType) {
        switch (contentType) {
            case "contentTypeVideo":
                return 0;
            case "contentTypeQuiz":
                return 1;
            case "contentTypeArticle":
                return 2;
            default:
                return 0;
        }
    }
}
