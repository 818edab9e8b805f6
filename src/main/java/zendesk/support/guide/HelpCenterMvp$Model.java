package zendesk.support.guide;

import c7.f_2;

import java.util.List;

import zendesk.support.SearchArticle;
import zendesk.support.SupportSdkSettings;

/**
 * Both methods return void, so results come back through the callback.
 */
public interface HelpCenterMvp$Model {
    void getSettings(f_2<SupportSdkSettings> callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labels, f_2<List<SearchArticle>> callback);
}
