/*
 * A callback that receives the current list of active rich-text features.
 */
package com.eltalor.mricheditor;

import java.util.List;

public interface FeatureChangeListener {
    void onFeatureChange(List<RichTextFeature> features);
}
