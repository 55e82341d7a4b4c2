package app.callback;

/**
 * Reloads a topic or comment list, e.g. after the adapter has deleted an item.
 */
public interface TopicRefreshListener {
    void refresh();
}
