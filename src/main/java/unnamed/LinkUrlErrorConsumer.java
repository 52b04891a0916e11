package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed account link image URL load to the presenter.
 */
public final class LinkUrlErrorConsumer implements Consumer<Throwable> {
    private final AccountLinkPresenter presenter;

    public LinkUrlErrorConsumer(AccountLinkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.onImageUrlError(error);
    }
}
