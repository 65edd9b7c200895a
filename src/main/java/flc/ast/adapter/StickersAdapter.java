/*
 * Shows stickers whose items are plain Integer drawable resource ids; each item_sticker row puts
 * its id into its ivImage view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xxx.jingmeibizhi.shimei.R;

public class StickersAdapter extends StkProviderMultiAdapter<Integer> {

    public StickersAdapter() {
        addItemProvider(new StkSingleSpanProvider<Integer>(10));
        addItemProvider(new StickerItemProvider());
    }

    public class StickerItemProvider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer data) {
            // The Integer is unboxed here, so a null item would throw, and each id must name an
            // existing drawable.
            helper.setImageResource(R.id.ivImage, data);
        }
    }
}
