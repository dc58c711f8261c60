// Stands in for the in-house ad mediation SDK's paid-impression model (com.jalvator.ads; the maker's, not published).
package com.jalvator.ads.ad.model

import java.math.BigDecimal

class AdPaid(val bigDecimalPaid_value: BigDecimal)
