package com.solrotix.fantasy.videos

import androidx.media3.session.n0

class CohortSubjectHolder {
    /**
     * The holder creates this once and hands out the same instance each time subject is read.
     */
    val subject = n0.b()
}
