/*
 * An RxJava Function that marks the stored checked names on each channel selection model through
 * the presenter. It returns the same model object.
 */
package app.channel.selection.functions;

import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionPresenter;

import io.reactivex.functions.Function;

import java.util.List;

public final class ChannelSelectionApplier implements Function<ChannelSelectionModel, ChannelSelectionModel> {

    /**
     * This is the list reference passed in, not a copy, so later changes to that list affect calls
     * made afterwards.
     */
    private final List checkedNames;

    public ChannelSelectionApplier(
            List checkedNames) {

        this.checkedNames = checkedNames;
    }

    @Override
    public ChannelSelectionModel apply(ChannelSelectionModel channelSelectionModel) throws Exception {
        ChannelSelectionPresenter.applyCheckedNames(checkedNames, channelSelectionModel);
        return channelSelectionModel;
    }
}
