/*
 * Routes a button click to a page action chosen by an integer code: code 1 starts the current
 * session, code 2 launches ModelLaunchBlock on the page's view model, and any other code does
 * nothing.
 */
package app.ui.click;

import android.view.View;

import app.main.feature.core.session.Session;
import app.main.feature.core.session.SessionRegistry;
import app.main.feature.screen.model.ModelLaunchBlock;
import app.main.feature.screen.model.PageViewModel;
import app.main.feature.screen.page.ClickablePage;
import app.main.feature.screen.page.ModelPage;

/**
 * 按钮点击监听封装
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickOwner owner;
    public final int actionType;

    public ClickListener(ClickOwner owner, int actionType) {
        this.owner = owner;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        ClickOwner clickOwner = owner;
        int type = actionType;
        // The owner must be a ClickablePage, or this cast throws ClassCastException.
        ModelPage page = (ClickablePage) clickOwner;
        if (type != 1) {
            if (type == 2) {
                PageViewModel viewModel = page.viewModel;
                // A null view model means the page has no model yet, so the click is ignored.
                if (viewModel != null) {
                    // runs ModelLaunchBlock on the view model's scope
                    oO0OooOo.o00o0o.o00o0o.o0OoO00o.o00o0o.oOOoOoo0(o000Oo0O.oo0o0ooo.o00o0o.ooOO0OoO(viewModel), null,
                            null, new ModelLaunchBlock(viewModel, null), 3, null);
                }
            }
        } else {
            PageViewModel viewModel = page.viewModel;
            // A session is started only when the page has a view model, even though the view model
            // itself is not used here.
            if (viewModel != null) {
                Session session = SessionRegistry.instance.current();
                // With no current session, the click has no effect.
                if (session != null) {
                    session.start();
                }
            }
        }
    }

    public static interface ClickOwner {
    }
}
