/*
 * Abstract data-binding base that holds the GroupListPresenter field group, which
 * GroupDropdownBinding writes in setGroup and reads when binding and on clicks.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.group.GroupListPresenter;

public abstract class GroupBaseBinding extends ViewDataBinding {
    protected GroupListPresenter group;

    protected GroupBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
    }
}
