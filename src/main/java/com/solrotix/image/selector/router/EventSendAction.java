package com.solrotix.image.selector.router;

import com.evtetec.courier.Courier;
import com.solrotix.image.selector.event.ImageSelectorClosedEvent;
import com.solrotix.image.selector.repository.ImageRepository;

import io.reactivex.functions.Action;

/**
 * Runs when the selector closes: it announces the close, then clears selection state held in the
 * repository.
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
        ImageSelectorClosedEvent event = ImageSelectorClosedEvent.INSTANCE;
        // The event goes out before reset, so listeners run while the repository still holds the
        // selection.
        this.courier.send(event);
        this.imageRepository.reset();
    }
}
