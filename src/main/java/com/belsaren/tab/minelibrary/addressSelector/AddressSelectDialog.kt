package com.belsaren.tab.minelibrary.addressSelector

import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.widget.ArrayAdapter
import android.widget.ListView

/** One region of area.db (level 1 province, 2 city, 3 district, 4 street). */
class AreaBean(val code: Int, val name: String)

fun interface OnAddressSelectedListener {
    fun onAddressSelected(province: AreaBean, city: AreaBean, district: AreaBean, street: AreaBean?)
}

/**
 * Region picker over the area.db that the application copies from the assets: province, then
 * city, then district, then street where the table holds streets; the last pick reports all levels.
 */
class AddressSelectDialog(context: Context) : Dialog(context) {

    private val picked = ArrayList<AreaBean>()
    private var listener: OnAddressSelectedListener? = null
    private var selectedAreaCode = 0
    private val listView = ListView(context)
    private var shown: List<AreaBean> = emptyList() // before init, which fills it (a later initializer would empty it again)

    init {
        setContentView(listView)
        listView.setOnItemClickListener { _, _, position, _ ->
            picked.add(shown[position])
            showLevel()
        }
        showLevel()
    }

    fun setSelectedAreaCode(code: Int) {
        selectedAreaCode = code
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }

    private fun showLevel() {
        shown = if (picked.isEmpty()) query("level = ?", "1") else query("parent_code = ?", picked.last().code.toString())
        if (shown.isEmpty() && picked.size >= 3) {
            listener?.onAddressSelected(picked[0], picked[1], picked[2], picked.getOrNull(3))
            return
        }
        setTitle(if (picked.isEmpty()) "Province" else picked.joinToString(" ") { it.name })
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown.map { it.name })
        listView.setSelection(maxOf(0, shown.indexOfFirst { it.code == selectedAreaCode }))
    }

    private fun query(where: String, arg: String): List<AreaBean> {
        val file = context.getDatabasePath("area.db")
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            db.rawQuery("SELECT code, name FROM area WHERE $where ORDER BY code", arrayOf(arg)).use { c ->
                val list = ArrayList<AreaBean>()
                while (c.moveToNext()) list.add(AreaBean(c.getString(0).toInt(), c.getString(1)))
                return list
            }
        } finally {
            db.close()
        }
    }
}
