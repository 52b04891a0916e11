package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hands the account link image URL to the presenter.
 */
public final class LinkUrlConsumer implements Consumer<Object> {
    private final AccountLinkPresenter presenter;

    public LinkUrlConsumer(AccountLinkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object url) {
        presenter.onImageUrl((String) url);
    }
}
