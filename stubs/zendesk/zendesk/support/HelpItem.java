/*
 * Stand-in for the Zendesk support SDK (zendesk.support / com.zendesk.service), which is not served
 * here: only the types and calls the app uses. No support service stands behind it: calls that need
 * one answer through their callback with an error (or an empty result).
 */
package zendesk.support;

public interface HelpItem {
    Long getId();

    String getName();
}
