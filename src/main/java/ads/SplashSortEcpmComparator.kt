/*
 * Orders SplashSort items by descending ecpm, with a null item counted as 0.0; an ecpm of 2.0
 * sorts before 1.0.
 */
package ads

import com.bp.tracker.model.SplashSort
import kotlin.jvm.functions.Function2

object SplashSortEcpmComparator : Function2<SplashSort?, SplashSort?, Int> {
    override fun invoke(p1: SplashSort?, p2: SplashSort?): Int = -java.lang.Double.compare(p1?.ecpm ?: 0.0, p2?.ecpm ?: 0.0)
}
