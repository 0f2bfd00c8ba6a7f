package sdk.insert.io.activities;

import com.trello.rxlifecycle.components.RxActivity;

/**
 * The SDK's activities, whose subscriptions end with their lifecycle.
 */
public abstract class BaseRxActivity extends RxActivity {
}
