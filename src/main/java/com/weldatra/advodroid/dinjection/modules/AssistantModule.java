/*
 * Dagger module that binds the AssistantMessagesInteractor abstraction to an AssistantInteractor
 * assembled from the assistant service, repository and error handler.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.AssistantInteractor;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class AssistantModule {

    /**
     * Unscoped, so every injection point gets a fresh interactor, even though the service and
     * repository it wraps are singletons from other modules.
     */
    @Provides
    public AssistantMessagesInteractor provideInteractor(AssistantService service,
                                                         AssistantRepository repository,
                                                         ErrorHandler errorHandler){
        return new AssistantInteractor(service, repository, errorHandler);
    }
}
