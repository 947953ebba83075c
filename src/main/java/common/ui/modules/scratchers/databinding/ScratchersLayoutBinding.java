package common.ui.modules.scratchers.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding;

/** The scratch card screen's binding (R.layout.rb7) as its module's binder mapper creates it. */
public class ScratchersLayoutBinding extends MirorioFragmentBinding {

    public ScratchersLayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
