// Stand-in for MagicIndicator's indicator type: told which tab is selected, of how many.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onPageSelected(position: Int, count: Int)
}
