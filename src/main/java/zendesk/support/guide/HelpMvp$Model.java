/*
 * Declares the help data operations: loading help items for given category, section and label
 * lists, and article items for one section, with each result handed to a callback rather than
 * returned.
 */
package zendesk.support.guide;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labels, ZendeskCallback<List<HelpItem>> callback);

    void getArticlesForSection(SectionItem sectionItem, String[] labels, ZendeskCallback<List<ArticleItem>> callback);
}
