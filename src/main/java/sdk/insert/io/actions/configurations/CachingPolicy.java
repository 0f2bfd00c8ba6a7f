package sdk.insert.io.actions.configurations;

/**
 * Part of an insert's configuration, read by Gson; nothing in this build reads its values.
 */
public class CachingPolicy {
}
