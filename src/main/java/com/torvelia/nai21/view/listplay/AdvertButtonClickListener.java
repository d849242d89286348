/*
 * Adds nothing to AdvertClickListener: a click opens the advertised app or downloads it exactly as
 * there.
 */
package com.torvelia.nai21.view.listplay;

import com.torvelia.nai21.model.AdvertsModel;

class AdvertButtonClickListener extends AdvertClickListener {
    AdvertButtonClickListener(ALLViewHolder holder, boolean isOpen, AdvertsModel advert) {
        super(holder, isOpen, advert);
    }
}
