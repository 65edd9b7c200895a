/*
 * Lists media entities for picking, with the selection mode set when the adapter is built. Each
 * item_select row binds its SelectMediaEntity and the adapter's multiSelect flag through a data
 * binding created on the row view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xxx.jingmeibizhi.shimei.R;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Public and not final; a change reaches only rows bound afterwards, because rows already on
     * screen keep the value they were bound with until they are redrawn.
     */
    public boolean multiSelect = false;

    public SelectAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity data) {
            ItemSelectBinding dataBinding = DataBindingUtil.bind(helper.itemView);
            dataBinding.setMedia(data);
            // Every row gets the same adapter-wide flag, not a per-item selection state.
            dataBinding.setSelected(multiSelect);
        }
    }
}
