/*
 * Routes a view's click to a static MTSCellActions handler: an actionType of 0 calls j with the
 * stored cell actions and the clicked view, and every other value calls k.
 */
package app.ui.click;

import android.view.View;

import ru.telvolin.design.cells.MTSCellActions;

// Dispatches a click to one of two handlers chosen at construction
public final class CellActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final MTSCellActions cellActions;

    public CellActionClickListener(MTSCellActions cellActions, int i) {
        this.actionType = i;
        this.cellActions = cellActions;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        MTSCellActions mTSCellActions = this.cellActions;
        switch (i) {
            case 0:
                MTSCellActions.j(mTSCellActions, view);
                return;
            // Any value besides 0, negative ones included, lands here, so only 0 selects j.
            default:
                MTSCellActions.k(mTSCellActions, view);
                return;
        }
    }
}
