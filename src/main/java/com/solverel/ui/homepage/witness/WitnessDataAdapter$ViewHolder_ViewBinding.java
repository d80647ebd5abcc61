/*
 * Connects the eight annotated view fields of a witness row holder to the views inside the row
 * passed as source, and nulls them all on unbind.
 */
package com.solverel.ui.homepage.witness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WitnessDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WitnessDataAdapter.ViewHolder target;

    /**
     * Called with the inflated row. Every field must resolve to a view of the stated type or
     * binding fails, so the row layout must keep all eight ids.
     */
    @UiThread
    public WitnessDataAdapter$ViewHolder_ViewBinding(WitnessDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // linWitnessTop and linWitnessNew are the two header areas whose visibility the adapter
        // switches per position.
        target.linWitnessTop = Utils.findRequiredViewAsType(source, R.id.lin_witness_top, "field 'linWitnessTop'", LinearLayout.class);
        target.tvWitnessNew = Utils.findRequiredViewAsType(source, R.id.tv_witness_new, "field 'tvWitnessNew'", TextView.class);
        target.imageWitnessNew = Utils.findRequiredViewAsType(source, R.id.image_witness_new, "field 'imageWitnessNew'", ImageView.class);
        target.linWitnessNew = Utils.findRequiredViewAsType(source, R.id.lin_witness_new, "field 'linWitnessNew'", LinearLayout.class);
        target.imageWitness = Utils.findRequiredViewAsType(source, R.id.image_witness, "field 'imageWitness'", ImageView.class);
        target.tvWitnessDjq = Utils.findRequiredViewAsType(source, R.id.tv_witness_djq, "field 'tvWitnessDjq'", TextView.class);
        target.tvWitnessContent = Utils.findRequiredViewAsType(source, R.id.tv_witness_content, "field 'tvWitnessContent'", TextView.class);
        // llItem is the row's clickable container; its tag carries the bound entry.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WitnessDataAdapter.ViewHolder target = this.target;
        // A holder can be unbound only once. The target reference is cleared before the fields, so
        // a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linWitnessTop = null;
        target.tvWitnessNew = null;
        target.imageWitnessNew = null;
        target.linWitnessNew = null;
        target.imageWitness = null;
        target.tvWitnessDjq = null;
        target.tvWitnessContent = null;
        target.llItem = null;
    }
}
