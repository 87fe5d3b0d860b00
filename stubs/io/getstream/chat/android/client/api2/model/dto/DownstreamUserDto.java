// Stand-in for the Stream Chat SDK's user as sent by the server (io.getstream.chat.android.client.api2.model.dto), not served.
package io.getstream.chat.android.client.api2.model.dto;

public final class DownstreamUserDto {
}
