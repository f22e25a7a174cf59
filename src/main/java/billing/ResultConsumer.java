/*
 * Adapts a listener to Consumer: each accepted object is cast to BillingResult and passed on with
 * the token read from the request params at that moment.
 */
package billing;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final ResultListener target;
    public final request.RequestParams source;

    public ResultConsumer(request.RequestParams source, ResultListener target) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(Object object) {
        BillingResult r = (BillingResult) object;
        String n = this.source.token;

        this.target.onResult(r, n);
    }
}
