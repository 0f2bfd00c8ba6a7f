/*
 * Rx predicate that ignores its input. It looks up the model for the held activity by local class
 * name in EventsManager, updates it with whether the activity now contains a list view, and
 * returns the model's flag.
 */
package sdk.insert.io.rx.filter;

import android.app.Activity;

import rx.functions.Func1;

import sdk.insert.io.events.ActivityModel;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.utilities.ListViewUtils;

public class ListViewActivityFilter implements Func1<Object, Boolean> {
	public final Activity activity;
	
	public ListViewActivityFilter(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public Boolean call(Object o) {
		boolean isListViewShown = false;
		
		if (activity != null) {
			EventsManager em = EventsManager.getInstance();
			ActivityModel activityModelByName = em.getActivityModelByName(activity.getLocalClassName());
			
			if (activityModelByName != null) {
				// The model is updated before hasListView is read, so the answer reflects the
				// current layout. With no activity or no registered model, the result stays false.
				activityModelByName.checkIfListViewExists(ListViewUtils.containsListView(activity));
				
				isListViewShown = activityModelByName.hasListView();
			}
		}
		
		return isListViewShown;
	}
}
