/*
 * Declares the singleton-scoped Dagger component that joins the network, API, UI, data and
 * assistant modules into one object graph exposed as SCGraph. Initializer is the single place that
 * assembles it from the application and the service settings.
 */
package com.weldatra.advodroid.dinjection;

import com.weldatra.advodroid.SCGraph;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.dinjection.modules.ApiModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.UIModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(
        modules = {NetworkModule.class, ApiModule.class, UIModule.class, DataModule.class, AssistantModule.class}
)

@Singleton
public interface SCComponentsMap
        extends SCGraph {


    static final class Initializer {
        public static SCGraph init(WeldaTraApplication app, ServiceInfo serviceInfo) {

            // Every module is handed to the Dagger builder explicitly. The app instance feeds four
            // modules, while serviceInfo reaches only NetworkModule, which passes it to each
            // service it creates.
            return DaggerSCComponentsMap.builder()
                    .uIModule(new UIModule(app))
                    .apiModule(new ApiModule(app))
                    .dataModule(new DataModule(app))
                    .assistantModule(new AssistantModule())
                    .networkModule(new NetworkModule(app, serviceInfo))
                    .build();
        }

    }

}
