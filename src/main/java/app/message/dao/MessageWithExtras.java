package app.message.dao;

import java.util.List;

/**
 * A message with the three lists that were loaded for it by its id: its attachments, own
 * reactions and latest reactions, or its reactions and two lists of users.
 */
public final class MessageWithExtras<B, C, D> {
    public final MessageEntity a;

    public final List<B> b;

    public final List<C> c;

    public final List<D> d;

    public MessageWithExtras(MessageEntity a, List<B> b, List<C> c, List<D> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
