/*
 * Shows a horizontal row of color swatches built from color strings, optionally with an arrow item
 * in front. When the arrow is shown, every swatch sits one adapter position after its index in
 * colors, so selected holds an adapter position and is converted back through
 * getArrowPositionOffset. A click on a swatch moves selected, redraws the swatch that was selected
 * before and reports the chosen color string to the listener.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.customviews.NoteColorView;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class NoteColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> colors;
    public boolean displayArrow;
    public int selected;
    public int prevSelected = -1;
    public OnColorSelectedListener listener;

    /**
     * The default selection is the first swatch (position 1 with the arrow, 0 without), and
     * setSelectedColor replaces it only when selectedColor is in the list. For example, with
     * colors [a, b, c], the arrow shown and selectedColor "c", selected becomes 2 + 1 = 3.
     */
    public NoteColorPaletteAdapter(List<String> colors, String selectedColor, boolean displayArrow, OnColorSelectedListener listener) {
        this.colors = colors;
        this.displayArrow = displayArrow;
        this.listener = listener;
        selected = displayArrow ? 1 : 0;
        setSelectedColor(selectedColor);
    }

    public final int getArrowPositionOffset() {
        return displayArrow ? 1 : 0;
    }

    public void setSelectedColor(String color) {
        if (colors.contains(color)) {
            selected = colors.indexOf(color) + getArrowPositionOffset();
            notifyDataSetChanged();
        }
    }

    /**
     * Reverses the offset added in setSelectedColor, so adapter position 3 with the arrow maps
     * back to colors index 2.
     */
    public String getSelectedColor() {
        return colors.get(selected - getArrowPositionOffset());
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the arrow and can only occur at position 0; every other position is type
        // 1, a swatch.
        return displayArrow && position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The arrow row has no data, so it gets a bare anonymous holder and onBindViewHolder
            // skips it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_arrow, parent, false)) {};
        }

        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry of colors must be in a format it accepts.
        colorHolder.view.setColor(Color.parseColor(colors.get(position - getArrowPositionOffset())));
        colorHolder.view.setSelected(selected == position);
    }

    @Override
    public int getItemCount() {
        return colors.size() + getArrowPositionOffset();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        public final NoteColorView view;

        public ColorViewHolder(View itemView, final OnColorSelectedListener listener) {
            super(itemView);
            view = (NoteColorView) itemView;
            // The clicked view is marked selected directly, while the previously selected position
            // is redrawn through notifyItemChanged so that onBindViewHolder clears its state.
            // Clicking the already selected swatch skips the redraw but still calls the listener.
            view.setOnClickListener(v -> {
                prevSelected = selected;
                selected = getAdapterPosition();
                if (prevSelected >= 0 && prevSelected != selected) {
                    notifyItemChanged(prevSelected);
                }
                view.setSelected(true);
                listener.onColorSelected(colors.get(selected - getArrowPositionOffset()));
            });
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }
}
