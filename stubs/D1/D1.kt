// Stand-in for WorkManager's constraint controller and its flow listener (package D1).
package D1

class c_2(@JvmField val a: E1.ConstraintTracker)

class a_2(@JvmField val controller: c_2, @JvmField val producer: O3.z_2<Any?>) {
    fun a(state: Any?) {
        producer.send(state)
    }
}
