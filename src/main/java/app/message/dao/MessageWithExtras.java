package app.message.dao;

import java.util.List;

/**
 * A message with the three lists that were loaded for it by its id: its attachments, own
 * reactions and latest reactions, or its reactions and two lists of users.
 */
public final class MessageWithExtras<B, C, D> {
    /**
     * May be null. MessagesByIdsCall leaves it null for a row whose selected columns are all NULL,
     * and the three lists stay non-null.
     */
    public final MessageEntity message;

    public final List<B> firstList;

    public final List<C> secondList;

    public final List<D> thirdList;

    public MessageWithExtras(MessageEntity message, List<B> firstList, List<C> secondList, List<D> thirdList) {
        this.message = message;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
