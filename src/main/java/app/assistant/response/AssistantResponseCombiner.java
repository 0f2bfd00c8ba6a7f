/*
 * An RxJava BiFunction that merges a list of message items into an assistant response by
 * prepending them through the data repository. It returns the same response object it was given,
 * now with the items added.
 */
package app.assistant.response;

import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class AssistantResponseCombiner implements BiFunction<AssistantMessageResponse, List, AssistantMessageResponse> {

    /**
     * The combiner holds no state, so one shared instance serves every stream that needs it.
     */
    public static final AssistantResponseCombiner INSTANCE = new AssistantResponseCombiner();

    private AssistantResponseCombiner() {
    }

    @Override
    public AssistantMessageResponse apply(AssistantMessageResponse assistantMessageResponse, List listBaseMessageModel) throws Exception {
        AssistantDataRepository.prependMessageItems(assistantMessageResponse, listBaseMessageModel);
        return assistantMessageResponse;
    }
}
