// A stand-in for the sTooltip library (cl.jesualex.stooltip), not served here.
package cl.jesualex.stooltip

enum class Position { BOTTOM }
