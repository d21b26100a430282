/*
 * Named list type of SandeshtiBaseItem entries, adding no members of its own.
 */
package com.midanor.samvat.kundali.data.network.models.response;

import java.util.ArrayList;

public final class SandeshastiLifeDetailsBase extends ArrayList<SandeshtiBaseItem> {
}
