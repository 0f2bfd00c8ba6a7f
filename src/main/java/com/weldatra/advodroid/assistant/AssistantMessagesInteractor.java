package com.weldatra.advodroid.assistant;

import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.NonNull;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.adapter.ItemTouchHelperListener;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

/**
 * Contract for the assistant screen's logic, joining user actions, swipe handling and lifecycle
 * observation. It adds calls that set up the adapter and add-listener, load bootstrap content,
 * paged notifications and history by bootstrap type, register a message observer and publish the
 * bottom navigation counter.
 */
public interface AssistantMessagesInteractor extends UserActionInteractor, ItemTouchHelperListener,LifecycleObserver {

    void initialize(@NonNull AssistantAdapter adapter, @NonNull MessageAddListener addListener,boolean enableNotification);

    void initBootStrap(AssistantBootstrapEntity.BootstrapTypesEnum type);

    void getNotifications(int page, boolean update);

    void getMoreNotification(int currentPage);

    void getHistory(AssistantBootstrapEntity.BootstrapTypesEnum type);

    void setMessageObserver(AssistantMessageObserver observer);

    void sendBottomNavCounterUpdateEvent(int counter);
}
