package com.midanor.samvat.premium;

import androidx.room.s0;

public abstract class KnowAboutDataBase extends s0 {
}
