package com.solrotix.image.selector.router;

import com.evtetec.courier.Courier;
import com.solrotix.image.selector.event.ImageSelectorEvent;
import com.solrotix.image.selector.repository.ImageRepository;

import io.reactivex.functions.Action;

/**
 * Runs when the selected image has been saved and the selector closes: it announces the upload,
 * then clears the repository's cache.
 */
public final class EventSendAction implements Action {

    public final Courier courier;
    public final ImageRepository imageRepository;

    public EventSendAction(Courier courier, ImageRepository imageRepository) {
        this.courier = courier;
        this.imageRepository = imageRepository;
    }

    @Override
    public final void run() {
        ImageSelectorEvent event = ImageSelectorEvent.INSTANCE;
        // The event goes out before the cache is cleared, so listeners run while the repository
        // still holds the saved image.
        this.courier.send(event);
        this.imageRepository.clearCache();
    }
}
