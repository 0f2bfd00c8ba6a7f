/*
 * Rx predicate that ignores its input and is true only when EventsManager is initialised and
 * reports view manipulations for the stored activity name.
 */
package sdk.insert.io.rx.filter;

import rx.functions.Func1;

import sdk.insert.io.events.EventsManager;

public class ViewManipulationFilter implements Func1<Object, Boolean> {
	public final String activityName;
	
	public ViewManipulationFilter(String activityName) {
		this.activityName = activityName;
	}
	
	@Override
	public Boolean call(Object o) {
		// Because && short-circuits, getInstance is reached only after this check passes.
		boolean allowedSDKMode = EventsManager.isInited();
		
		return allowedSDKMode && EventsManager.getInstance().hasViewManipulationsForActivity(activityName);
	}
}
