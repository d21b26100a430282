/*
 * Holds the kundali API service for the dashboard; it declares no methods beyond the constructor
 * that stores the service.
 */
package com.midanor.samvat.kundali.ui.dashboard;

import com.midanor.samvat.base.BaseRepository;
import com.midanor.samvat.kundali.data.network.KundaliApiService;

public final class KundaliDashBoardRepository extends BaseRepository {

    private final KundaliApiService apiService;

    public KundaliDashBoardRepository(KundaliApiService apiService) {
        super();
        this.apiService = apiService;
    }
}
