/*
 * Declares the help center search data operations: loading the SDK settings and searching
 * articles, with each result handed to a callback rather than returned.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.SearchArticle;
import zendesk.support.SupportSdkSettings;

public interface HelpCenterMvp$Model {
    void getSettings(ZendeskCallback<SupportSdkSettings> callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labels, ZendeskCallback<List<SearchArticle>> callback);
}
